/*
 * JUnit tests that start the mod once, place a shop at 0 64 0 by using the shop item on the block
 * below, and drive it with PacketTEShop requests along the server's packet path. They check the
 * customer's received packets, money moved between holdings, inventories, opened containers and
 * NBT round trips.
 */
package org.zaldevio.mods.shops;

import static org.junit.Assert.*;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.*;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import static example.ShopsExample.*;

import org.junit.*;
import org.zaldevio.mods.shops.gui.ContainerVetrino;
import org.zaldevio.mods.shops.items.ItemBlockShop;
import org.zaldevio.mods.shops.packets.*;
import org.zaldevio.mods.shops.te.*;
import org.zaldevio.server.util.InventoryUtil;

public class ShopsTest
{
	private final World world = new World();
	private final EntityPlayerMP owner = player(false);
	private final EntityPlayerMP customer = player(false);
	/**
	 * The customer's own sent-packet list, so it grows as shops send to the customer; last() reads
	 * its newest entry.
	 */
	private final List<?> received = customer.field_71135_a.sentPackets;
	private final ItemStack apple = new ItemStack(new Item(), 1, 0);
	private TileEntityShop shop;

	@BeforeClass
	public static void startMod()
	{
		new UMShops().init(new FMLInitializationEvent());
	}

	private EntityPlayerMP player(boolean op)
	{
		EntityPlayerMP player = join(world, "P");
		if(op)
			MinecraftServer.func_71276_C().func_71203_ab().func_152605_a(player.func_146103_bH());
		return player;
	}

	private TileEntityShop place(int damage)
	{
		ItemStack is = new ItemStack(UMShops.shop, 1, damage);
		// Uses the item on side 1 of 0 63 0, placing the shop at 0 64 0 where every lookup here
		// reads.
		is.func_77973_b().func_77648_a(is, owner, world, 0, 63, 0, 1, 0, 0, 0);
		return shop = (TileEntityShop)world.func_147438_o(0, 64, 0);
	}

	private ItemStack apples(int n)
	{
		ItemStack is = apple.func_77946_l();
		is.field_77994_a = n;
		return is;
	}

	// An apple shop with this stock, selling at 2 and buying at 1 in mode 0.
	private TileEntityShop shop(int damage, int stock)
	{
		place(damage).getProductInventory().func_70299_a(0, apples(1));
		// Stock is spread 64 per slot: 70 gives 64 in slot 0 and 6 in slot 1.
		for(int i = 0; stock > 0; ++i, stock -= 64)
			shop.inventory.func_70299_a(i, apples(Math.min(64, stock)));
		shop.sellPrice = 2;
		shop.buyPrice = 1;
		shop.func_70296_d();
		return shop;
	}

	private void act(EntityPlayerMP player, int action, int amount)
	{
		// Requests reuse places as the action number and productAmount as the amount.
		send(player, new PacketTEShop(null, (byte)0, 0, 0, 0, 0, 0, 0, amount, action, null));
	}

	private Object last()
	{
		return received.get(received.size() - 1);
	}

	private int msg()
	{
		return ((PacketShopMsg)last()).id;
	}

	private int count()
	{
		return InventoryUtil.countItems(customer.field_71071_by, apple);
	}

	private ItemStack lastDrop()
	{
		return ((EntityItem)world.field_72996_f.get(world.field_72996_f.size() - 1)).func_92059_d();
	}

	private static TileEntityShop reload(TileEntity te)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		te.func_145841_b(nbt);
		return (TileEntityShop)TileEntity.func_145827_c(nbt);
	}

	@Test
	public void startRegistersShopItemThatPlacesServerAdminShopByDamage()
	{
		ItemStack is = new ItemStack(UMShops.shop, 1, 1);
		assertTrue(is.func_77973_b() instanceof ItemBlockShop);
		assertEquals("tile.umshops.shop.1", is.func_77973_b().func_77667_c(is));
		assertEquals(new UUID(0, 0), place(1).getOwner().getId());
		assertEquals(60000, shop.productAmount);
		assertEquals(9999, shop.places);
	}

	@Test
	public void placerOwnsShopAndRightClickOpensProductSlotForOwnerOrOperatorOnly()
	{
		assertSame(owner.func_146103_bH(), place(0).getOwner());
		EntityPlayerMP op = player(true);
		for(EntityPlayerMP player : new EntityPlayerMP[] {owner, op, customer})
			UMShops.shop.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0);
		// The owner's 37 slots are ContainerVetrino's product slot plus 36 player slots.
		assertEquals(37, owner.field_71070_bA.field_75151_b.size());
		assertTrue(op.field_71070_bA instanceof ContainerVetrino);
		// The customer gets no container; instead the packet it received last asks its client to
		// open GUI 3.
		assertEquals(3, ((UMPacketOpenGui)last()).id);
	}

	@Test
	public void productSlotSetsTemplateAndSendsNewCounts()
	{
		place(0).inventory.func_70299_a(0, apples(5));
		act(owner, 2, 0);
		owner.field_71070_bA.field_75151_b.get(0).func_75215_d(apples(1));
		// Room for the template in stock: 53 empty slots of 64 plus 59 beside the five apples,
		// 3451.
		assertEquals(53 * 64 + 59, shop.places);
		// The customer also gets the new counts, not only the owner.
		assertEquals(5, ((PacketTEShop)last()).productAmount);
	}

	@Test
	public void screenActionsOpenForOwnerOnlyAndBuyScreenForAnyone()
	{
		place(0);
		for(int action = 0; action < 3; ++action)
			act(customer, action, 0);
		assertTrue(received.isEmpty());
		act(customer, 3, 0);
		assertEquals(64, ((UMPacketOpenGui)last()).y);
		act(owner, 0, 0);
		// Action 0 only sends the owner a GUI 1 request, while action 1 opens a 90-slot container
		// on the server: 36 player slots plus 54 for the stock.
		assertEquals(1, ((UMPacketOpenGui)owner.field_71135_a.sentPackets.get(0)).id);
		act(owner, 1, 0);
		assertEquals(90, owner.field_71070_bA.field_75151_b.size());
	}

	@Test
	public void settingsFromOperatorAreStoredWhenValidWithAdminShopStock()
	{
		place(1);
		PacketTEShop valid = new PacketTEShop(null, (byte)2, 1, 0.5, 3, 2, 10, -1, 5, 4, null);
		send(owner, valid);
		// The placer does not own an admin shop, so its settings are ignored and mode stays 0.
		assertEquals(0, shop.mode);
		EntityPlayerMP op = player(true);
		send(op, valid);
		// Negative, NaN and infinite prices and a buy limit of -2 are each refused, while the
		// valid packet's -1 was accepted, so mode stays 2.
		for(double price : new double[] {-1, Double.NaN, Double.POSITIVE_INFINITY})
			send(op, new PacketTEShop(null, (byte)0, price, 0, 0, 0, 0, 0, 5, 4, null));
		send(op, new PacketTEShop(null, (byte)0, 0, 0, 0, 0, 0, -2, 5, 4, null));
		assertEquals(2, shop.mode);
		assertEquals(5, shop.productAmount);
	}

	@Test
	public void ownerOrOperatorBreaksShopIntoItsItem()
	{
		place(1);
		act(customer, 9, 0);
		assertNotNull(world.func_147439_a(0, 64, 0));
		act(player(true), 7, 0);
		assertNull(world.func_147439_a(0, 64, 0));
		// The drop keeps damage 1 because BlockShop's func_149692_a returns the metadata.
		assertEquals(1, lastDrop().func_77960_j());
	}

	@Test
	public void buyingPaysOwnerTheModeTwoPrice()
	{
		shop(0, 5).mode = 2;
		shop.sellPrice = 1;
		shop.maxSellPrice = 3;
		shop.sellAmount = 10;
		money(customer).deposit(10);
		act(customer, 5, 2);
		// The whole 4.6 for two apples goes from the customer's 10 to the owner, leaving 5.4; it
		// matches getSellCost(2) in the last test, set up alike.
		assertEquals(4.6, money(owner).getBalance(), 1e-9);
		assertEquals(5.4, money(customer).getBalance(), 1e-9);
		assertEquals(2, count());
	}

	@Test
	public void buyingCountsDownInModeZeroAndRefusesLimitAndMoney()
	{
		shop(0, 70).sellAmount = 8;
		money(customer).deposit(20);
		act(customer, 5, 5);
		// The 5 sold come out of slot 1's 6 apples, leaving 1.
		assertEquals(1, shop.inventory.func_70301_a(1).field_77994_a);
		act(customer, 5, 4);
		// The limit counted down from 8 to 3, so 4 more gives message 2.
		assertEquals(2, msg());
		shop.sellAmount = -1;
		act(customer, 5, 6);
		// With no limit, 6 fails on money: 20 - 5 × 2 leaves 10, short of 12, so message 1; an
		// amount of 0 gets message 1 too.
		assertEquals(1, msg());
		act(customer, 5, 0);
		assertEquals(1, msg());
		assertEquals(5, count());
	}

	@Test
	public void sellingPaysPlayerFromOwnerAndStocksItems()
	{
		shop(0, 60).buyAmount = 10;
		money(owner).deposit(5);
		customer.field_71071_by.func_70299_a(35, apples(7));
		act(customer, 6, 4);
		// Four apples at buy price 1 move 4 from the owner's 5 to the customer; stock rises to 64
		// and the limit falls to 6.
		assertEquals(1, money(owner).getBalance(), 0);
		assertEquals(4, money(customer).getBalance(), 0);
		assertEquals(64, shop.productAmount);
		assertEquals(6, shop.buyAmount);
	}

	@Test
	public void sellingIsRefusedForOwnerMoneyUsedUpLimitAndOtherItems()
	{
		shop(0, 10);
		ItemStack tagged = apples(5);
		tagged.field_77990_d = new NBTTagCompound();
		customer.field_71071_by.func_70299_a(0, tagged);
		act(customer, 6, 5);
		// With no owner money and the apples tagged unlike the template, the refusal is message 6.
		assertEquals(6, msg());
		money(owner).deposit(100);
		shop.buyAmount = 0;
		shop.sellAmount = 100;
		act(customer, 6, 5);
		// Once the owner has money, a used-up buy limit of 0 gives message 3.
		assertEquals(3, msg());
		shop.buyAmount = -1;
		act(customer, 6, 5);
		// With no limit, only the tagged apples remain to refuse, giving message 5.
		assertEquals(5, msg());
	}

	@Test
	public void adminShopTakesAndMakesItemsAgainstTradeBalance()
	{
		TileEntityAdminShop admin = (TileEntityAdminShop)shop(1, 0);
		for(int i = 0; i < 36; ++i)
			customer.field_71071_by.func_70299_a(i, apples(64));
		act(customer, 6, 3);
		// Three apples at buy price 1 take the trade balance from 0 to -3.
		assertEquals(-3, admin.tradeBalance, 0);
		money(customer).deposit(7);
		act(customer, 5, 5);
		// The customer's 3 + 7 = 10 pays for 5 at 2; stock goes 60000 + 3 - 5 = 59998.
		assertEquals(59998, admin.productAmount);
		// Selling freed 3 spaces in the full inventory, so 3 of the 5 fit and 2 drop.
		assertEquals(2, lastDrop().field_77994_a);
	}

	@Test
	public void shopsComeBackFromNbt()
	{
		TileEntityShop copy = reload(shop(0, 70));
		assertEquals(70, copy.productAmount);
		assertEquals(owner.func_146103_bH().getId(), copy.getOwner().getId());
		assertEquals(2, copy.sellPrice, 0);
		TileEntityAdminShop admin = new TileEntityAdminShop();
		admin.tradeBalance = -4;
		assertEquals(-4, ((TileEntityAdminShop)reload(admin)).tradeBalance, 0);
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("id", "umshops.shop");
		// With only an id saved, the owner comes back as a profile named _NONE rather than null.
		assertEquals("_NONE", ((TileEntityShop)TileEntity.func_145827_c(nbt)).getOwner().getName());
	}

	@Test
	public void descriptionPacketCarriesShopState()
	{
		PacketTEShop p = (PacketTEShop)shop(0, 10).func_145844_m();
		assertEquals(64, p.y);
		assertEquals(10, p.productAmount);
		assertEquals("P", p.ownerName);
		TileEntityAdminShop admin = new TileEntityAdminShop();
		admin.tradeBalance = 7;
		assertEquals(7, ((PacketTEAdminShop)admin.func_145844_m()).tradeBalance, 0);
	}

	@Test
	public void pricesAndMaximaFollowTheMode()
	{
		TileEntityShop shop = new TileEntityShop();
		shop.sellPrice = shop.buyPrice = 1;
		shop.maxSellPrice = shop.maxBuyPrice = 3;
		shop.sellAmount = 3;
		shop.buyAmount = 4;
		shop.productAmount = 5;
		assertEquals(3, shop.getMaxAmountForSell());
		assertEquals(4, shop.getMaxAmountForBuy());
		shop.mode = 2;
		shop.sellAmount = 10;
		// Two units cost the current 2.2 plus 2.4, so the second costs 0.2 more; buying 2 is 2.0
		// plus 1.8, the second 0.2 less.
		assertEquals(4.6, shop.getSellCost(2), 1e-9);
		assertEquals(3.8, shop.getBuyCost(2), 1e-9);
		assertEquals(2.2, shop.getCurrentSellPrice(), 1e-9);
		assertEquals(2.0, shop.getCurrentBuyPrice(), 1e-9);
	}
}
