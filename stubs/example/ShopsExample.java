// Example host: starts the mod, has Alice place and stock a shop and Bob buy.
package example;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.*;
import net.minecraft.world.World;

import org.zaldevio.core.economy.holdings.Holdings;
import org.zaldevio.core.economy.service.DefaultCurrencyService;
import org.zaldevio.core.service.ServiceRegistry;
import org.zaldevio.mods.shops.UMShops;
import org.zaldevio.mods.shops.packets.PacketTEShop;

public class ShopsExample
{
	public static void main(String[] args)
	{
		new UMShops().init(new FMLInitializationEvent());
		World world = new World();
		EntityPlayerMP alice = join(world, "Alice");
		EntityPlayerMP bob = join(world, "Bob");
		money(bob).deposit(100);
		ItemStack is = new ItemStack(UMShops.shop, 1, 0);
		is.func_77973_b().func_77648_a(is, alice, world, 0, 63, 0, 1, 0, 0, 0);
		// Right-click: product slot; action 1: stock; 4: settings; 5: buy.
		UMShops.shop.func_149727_a(world, 0, 64, 0, alice, 1, 0, 0, 0);
		is = new ItemStack(new Item(), 40, 0);
		alice.field_71070_bA.field_75151_b.get(0).func_75215_d(is.func_77979_a(1));
		send(alice, new PacketTEShop(null, (byte)0, 0, 0, 0, 0, 0, 0, 0, 1, null));
		alice.field_71070_bA.field_75151_b.get(0).func_75215_d(is);
		send(alice, new PacketTEShop(null, (byte)0, 2.5, 1, 0, 0, -1, -1, 0, 4, null));
		send(bob, new PacketTEShop(null, (byte)0, 0, 0, 0, 0, 0, 0, 10, 5, null));
		System.out.println("Alice " + money(alice).getBalance() + ", Bob " + money(bob).getBalance() + " and " + bob.field_71071_by.func_70301_a(0).field_77994_a + " items, shop " + is.field_77994_a);
		for(Object p : bob.field_71135_a.sentPackets)
			System.out.println("Bob got stock " + ((PacketTEShop)p).productAmount + " at " + ((PacketTEShop)p).sellPrice);
	}

	public static EntityPlayerMP join(World world, String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), name));
		world.func_72838_d(player);
		return player;
	}

	public static Holdings money(EntityPlayerMP player)
	{
		return player.getAccount().getHoldings(ServiceRegistry.get(DefaultCurrencyService.class).getDefaultCurrency());
	}

	// The connection hands the client's packet for the shop at 0 64 0 to the server.
	public static void send(EntityPlayerMP player, PacketTEShop p)
	{
		p.form(player.field_70170_p.func_147438_o(0, 64, 0)).func_148833_a(player.field_71135_a);
	}
}
