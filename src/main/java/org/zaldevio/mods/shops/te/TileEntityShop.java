/*
 * Server-side shop state: an owner, a product template, a 54-slot stock inventory and pricing
 * settings, saved to NBT and mirrored to clients through PacketTEShop. Clients send PacketTEShop
 * requests whose places field carries an action code, and handlePacketServer dispatches them to
 * GUI opening, settings updates, or the doSell and doBuy trades. A trade checks money and limits,
 * moves money between the player's and the owner's holdings, moves items, counts down mode 0
 * limits, and then marks the tile dirty. Marking dirty recounts productAmount and places and
 * pushes an update when either changed.
 */
package org.zaldevio.mods.shops.te;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

import org.zaldevio.core.economy.Currency;
import org.zaldevio.core.economy.account.Account;
import org.zaldevio.core.economy.holdings.Holdings;
import org.zaldevio.core.economy.service.DefaultCurrencyService;
import org.zaldevio.core.economy.service.Economy;
import org.zaldevio.core.service.InjectService;
import org.zaldevio.mods.shops.UMShops;
import org.zaldevio.mods.shops.gui.ContainerVetrino;
import org.zaldevio.mods.shops.packets.PacketShopMsg;
import org.zaldevio.mods.shops.packets.PacketTEShop;
import org.zaldevio.mods.shops.packets.UMPacketOpenGui;
import org.zaldevio.network.ITEPacketHandler;
import org.zaldevio.server.util.InventoryUtil;
import org.zaldevio.util.ContainerChest;
import org.zaldevio.util.IHasGui;
import org.zaldevio.util.SimpleInventory;

public class TileEntityShop extends TileEntity implements IHasGui, ITEPacketHandler<PacketTEShop>
{
	/**
	 * GUI ids passed to openGui or UMPacketOpenGui; getGuiContainer builds containers only for the
	 * main and inventory ids, and every other id gets null.
	 */
	private static final int GUI_MAIN_ID = 0;
	private static final int GUI_SET_ID = 1;
	private static final int GUI_INV_ID = 2;
	private static final int GUI_BUY_ID = 3;
	private static final int GUI_RENT_ID = 4;

	@InjectService
	private static Economy economy;
	@InjectService
	private static DefaultCurrencyService defaultCurrency;

	/**
	 * Placeholder owner until setOwner or an NBT load; loading also falls back to the _NONE name
	 * when the stored name is empty.
	 */
	protected GameProfile owner = new GameProfile(new UUID(0,0), "_NONE");
	/**
	 * Pricing mode: 0 uses fixed prices with sellAmount/buyAmount as countdown limits, 2 slides
	 * prices by stock level, and any other value uses fixed prices with sellAmount as the target
	 * stock for buying.
	 */
	public byte mode;
	public double sellPrice = 0;
	public double buyPrice = 0;
	public double maxSellPrice = 0;
	public double maxBuyPrice = 0;
	/**
	 * In mode 0, -1 means no limit; in other modes sellAmount is the reference stock that prices
	 * and buy caps are measured against.
	 */
	public int sellAmount = -1;
	public int buyAmount = -1;
	protected ItemStack product;

	/**
	 * Marking this inventory dirty is routed to the tile, so stock and room are recounted after
	 * each change.
	 */
	public final SimpleInventory inventory = new SimpleInventory(9*6)
	{
		@Override
		public void func_70296_d()
		{
			TileEntityShop.this.func_70296_d();
		}

		@Override
		public boolean func_70300_a(EntityPlayer player)
		{
			return TileEntityShop.this.isUseableByPlayer(player);
		}

		@Override
		public String func_145825_b()
		{
			return "zaldevio.shop.container.shop";
		}
	};

	//Cached (sent from server)
	public int productAmount = 0;
	public int places = 0;

	public TileEntityShop()
	{}

	public GameProfile getOwner()
	{
		return owner;
	}

	public void setOwner(GameProfile owner)
	{
		this.owner = owner;
	}

	public ItemStack getProduct()
	{
		return product;
	}

	public IInventory getProductInventory()
	{
		return new ProductInventoryWrapper();
	}

	public boolean isAdminShop()
	{
		return false;
	}

	public boolean isUseableByPlayer(EntityPlayer entityplayer)
	{
		// Refuses when the world holds a different tile at this position, then requires the
		// player's func_70092_e to the block centre (+0.5 on each axis) to be at most 64.
		if(field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this)
			return false;
		return entityplayer.func_70092_e(field_145851_c+0.5D, field_145848_d+0.5D, field_145849_e+0.5D) <= 64;
	}

	@Override
	@SideOnly(Side.SERVER)
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		// Without an Item tag the current product is kept, so a template that was never set stays
		// null.
		NBTTagCompound productTag = (NBTTagCompound)nbt.func_74781_a("Item");
		if (productTag != null)
		{
			product = ItemStack.func_77949_a(productTag);
		}
		inventory.readFromNBT(nbt);

		mode = nbt.func_74771_c("m");
		String name = nbt.func_74779_i("on");
		// The UUID is rebuilt from the two longs u1 and u2 written by func_145841_b.
		owner = new GameProfile(new UUID(
			nbt.func_74763_f("u1"),
			nbt.func_74763_f("u2")), name.isEmpty() ? "_NONE" : name);

		sellPrice = nbt.func_74769_h("sp");
		buyPrice = nbt.func_74769_h("bp");
		maxSellPrice = nbt.func_74769_h("msp");
		maxBuyPrice = nbt.func_74769_h("mbp");
		sellAmount = nbt.func_74762_e("sc");
		buyAmount = nbt.func_74762_e("bc");

		// Rebuilds the cached stock and room counts from the loaded inventory without sending a
		// packet.
		updatePlaces(false);
	}

	@Override
	@SideOnly(Side.SERVER)
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);

		// No Item tag is written when no product is set, matching the null check on load.
		if(product != null)
		{
			NBTTagCompound productTag = new NBTTagCompound();
			product.func_77955_b(productTag);
			nbt.func_74782_a("Item", productTag);
		}
		inventory.writeToNBT(nbt);

		nbt.func_74774_a("m", mode);
		nbt.func_74778_a("on", owner.getName());
		nbt.func_74772_a("u1", owner.getId().getMostSignificantBits());
		nbt.func_74772_a("u2", owner.getId().getLeastSignificantBits());

		nbt.func_74780_a("sp", sellPrice);
		nbt.func_74780_a("bp", buyPrice);
		nbt.func_74780_a("msp", maxSellPrice);
		nbt.func_74780_a("mbp", maxBuyPrice);
		nbt.func_74768_a("sc", sellAmount);
		nbt.func_74768_a("bc", buyAmount);
	}

	@Override
	@SideOnly(Side.SERVER)
	public Packet func_145844_m()
	{
		// Snapshot of all settings, the cached counts and the owner's name; only the name is sent,
		// not the UUID.
		return new PacketTEShop(product, mode, sellPrice, buyPrice, maxSellPrice, maxBuyPrice, sellAmount, buyAmount, productAmount, places, owner.getName()).form(this).toServerPacket();
	}

	@Override
	public boolean canUpdate()
	{
		return false;
	}

	@Override
	@SideOnly(Side.SERVER)
	public void handlePacketServer(PacketTEShop p, EntityPlayerMP player)
	{
		// Counts as owner on the same UUID as the stored owner, or when the player's profile
		// passes the server's func_152596_g check.
		boolean isOwner = player.func_146103_bH().getId().equals(owner.getId()) || MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(player.func_146103_bH());

		// The places field is reused as an action code: 0-2 open owner GUIs, 3 opens the buy GUI
		// for anyone, 4 applies settings, 5 and 6 trade for anyone, and 7 and 9 run func_147480_a
		// here for the owner; other codes do nothing.
		switch(p.places)
		{
		case 0: if(isOwner) openGuiWithoutContainer(player, GUI_SET_ID); return;
		case 1: if(isOwner) openGUI(player, GUI_INV_ID); return;
		case 2: if(isOwner) openGUI(player, GUI_MAIN_ID); return;
		case 3: openGuiWithoutContainer(player, GUI_BUY_ID); return;
		case 4: if(!isOwner) return;
			// Prices must be finite and non-negative and limits at least -1; one bad value rejects
			// the whole update with nothing changed.
			if(!isValidPrice(p.sellPrice) || !isValidPrice(p.buyPrice) || !isValidPrice(p.maxSellPrice) || !isValidPrice(p.maxBuyPrice)
				|| p.sellAmount < -1 || p.buyAmount < -1)
				return;
			mode = p.mode;
			sellPrice = p.sellPrice;
			buyPrice = p.buyPrice;
			maxSellPrice = p.maxSellPrice;
			maxBuyPrice = p.maxBuyPrice;
			sellAmount = p.sellAmount;
			buyAmount = p.buyAmount;
			// Recounts with notify=true, which sends an update only if productAmount or places
			// changed.
			updatePlaces(true);
			return;
		case 5: doSell(player, p.productAmount); return;
		case 6: doBuy(player, p.productAmount); return;
		// Code 7 falls through to the same owner-only action as 9.
		case 7:
		case 9: if(isOwner) field_145850_b.func_147480_a(field_145851_c, field_145848_d, field_145849_e, true); return;
		}
	}

	@SideOnly(Side.SERVER)
	public boolean activateServer(EntityPlayer player)
	{
		boolean isOwner = player.func_146103_bH().getId().equals(owner.getId()) || MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(player.func_146103_bH());
		// Owners get the main GUI with its product container, and everyone else gets only the
		// container-less buy GUI; returns true either way.
		if(isOwner)
			player.openGui(UMShops.instance(), GUI_MAIN_ID, field_145850_b, field_145851_c, field_145848_d, field_145849_e);
		else
			openGuiWithoutContainer(player, GUI_BUY_ID);
		return true;
	}

	@Override
	@SideOnly(Side.SERVER)
	public Container getGuiContainer(int id, EntityPlayer player)
	{
		switch(id)
		{
		// One-slot container over the wrapper, so editing that slot rewrites the product template.
		case GUI_MAIN_ID: return new ContainerVetrino(player.field_71071_by, new ProductInventoryWrapper(), 0);
		case GUI_INV_ID: return new ContainerChest(player.field_71071_by, inventory);
		default: return null;
		}
	}

	@Override
	@SideOnly(Side.SERVER)
	public void func_70296_d()
	{
		super.func_70296_d();
		// Every stock, product or trade change passes through here, so counts are recomputed and
		// any change is pushed.
		updatePlaces(true);
	}

	@SideOnly(Side.SERVER)
	public void updatePlaces(boolean notify)
	{
		// Does nothing while the world's field_72995_K flag is set; a null world does not stop the
		// recount.
		if(field_145850_b != null && field_145850_b.field_72995_K) return;

		int oldprodamount = productAmount;
		int oldplaces = places;

		// Counts restart at zero, so a null product leaves both at 0, and its early return also
		// skips the notify check.
		productAmount = 0;
		places = 0;

		if(product == null) return;

		// An empty slot counts as full room for the product, and a matching stack adds its
		// leftover room and its size, while other items add nothing. If func_77976_d gives 64,
		// product stacks of 64, 64 and 10, one foreign stack and 50 empty slots give productAmount
		// 138 and places 54+3200 = 3254.
		for(ItemStack is : inventory.getContents())
		{
			if(is == null)
				places += product.func_77976_d();
			else if(InventoryUtil.isStacksEquals(is, product))
			{
				places += is.func_77976_d() - is.field_77994_a;
				productAmount += is.field_77994_a;
			}
		}

		if(notify && (oldprodamount != productAmount || oldplaces != places))
			sendTileEntityPacket();
	}

	private static boolean isValidPrice(double price)
	{
		// Rejects NaN, both infinities and negatives; zero passes, and a zero base price makes
		// canSell or canBuy refuse.
		return !Double.isNaN(price) && !Double.isInfinite(price) && price >= 0;
	}

	private void msg(EntityPlayerMP player, int id)
	{
		new PacketShopMsg(id).sendTo(player);
	}

	public int getMaxAmountForSell()
	{
		// Mode 0 caps sales at the sell countdown unless it is -1, so productAmount 100 with
		// sellAmount 30 gives 30; other modes offer the whole stock.
		return mode == 0 ? sellAmount == -1 ? productAmount : Math.min(productAmount, sellAmount) : productAmount;
	}

	public int getMaxAmountForBuy()
	{
		// Mode 0 gives the buy countdown, or all free room when it is -1. Other modes buy only up
		// to sellAmount of stock, so sellAmount 200 with 150 stocked gives 50, never below 0.
		return mode == 0 ? (buyAmount == -1 ? places : buyAmount) : Math.max(0, sellAmount - productAmount);
	}

	public boolean canSell(int amount)
	{
		// Refuses on a zero base price, on mode 2 with no max price, on short stock, or when a
		// mode 0 limit other than -1 is exceeded.
		return sellPrice != 0 && !(mode == 2 && maxSellPrice == 0) && productAmount >= amount && !(mode == 0 && amount > sellAmount && sellAmount != -1);
	}

	public double getSellCost(int amount)
	{
		if(mode != 2)
			return sellPrice*amount;
		else
		{
			// The mode 2 unit price is linear in stock: stock at or above sellAmount gives
			// sellPrice, and empty stock gives maxSellPrice. The cost is amount times the average
			// of the first unit's price (stock productAmount-1) and the last unit's
			// (productAmount-amount). With sellPrice 1, maxSellPrice 3, sellAmount 100, stock 50
			// and amount 10, the unit prices are 2.02 and 2.2, so the cost is 21.1.
			int min1 = Math.min(productAmount-1, sellAmount);
			int min2 = Math.min(productAmount-amount, sellAmount);

			return amount*(2*sellPrice+(maxSellPrice-sellPrice)*(((double)(sellAmount-min1)/sellAmount)+((double)(sellAmount-min2)/sellAmount)))/2;
		}
	}

	public double getCurrentSellPrice()
	{
		if(mode != 2)
			return sellPrice;
		else
		{
			// Price of the next unit sold, taken at the stock left after it leaves.
			int min = Math.min(productAmount-1, sellAmount);
			return sellPrice+(maxSellPrice-sellPrice)*((double)(sellAmount-min)/sellAmount);
		}
	}

	public boolean canBuy(int amount)
	{
		// In mode 0 the buyAmount countdown must hold; other modes take amount only up to
		// sellAmount minus stock.
		return buyPrice != 0 && !(mode == 2 && maxBuyPrice == 0) && places >= amount && (mode == 0 ?
			(amount <= buyAmount || buyAmount == -1) : amount <= sellAmount-productAmount);
	}

	public double getBuyCost(int amount)
	{
		if(mode != 2)
			return buyPrice*amount;
		else
		{
			// Same curve with the buy prices, but bought units raise the stock: the first unit is
			// priced at productAmount and the last at productAmount+amount-1. With buyPrice 1,
			// maxBuyPrice 2, sellAmount 100, stock 50 and amount 10, the unit prices are 1.5 and
			// 1.41, so the cost is 14.55.
			int min1 = Math.min(productAmount, sellAmount);
			int min2 = Math.min(productAmount+amount-1, sellAmount);

			return amount*(2*buyPrice+(maxBuyPrice-buyPrice)*(((double)(sellAmount-min1)/sellAmount)+((double)(sellAmount-min2)/sellAmount)))/2;
		}
	}

	public double getCurrentBuyPrice()
	{
		if(mode != 2)
			return buyPrice;
		else
		{
			// Price offered for the next unit bought, taken at the current stock.
			int min = Math.min(productAmount, sellAmount);
			return buyPrice+(maxBuyPrice-buyPrice)*((double)(sellAmount-min)/sellAmount);
		}
	}

	private void onPostSell(int amount)
	{
		// Only mode 0 limits count down, and -1 stays unlimited.
		if(mode == 0 && sellAmount != -1)
			sellAmount-=amount;
	}

	private void onPostBuy(int amount)
	{
		if(mode == 0 && buyAmount != -1)
			buyAmount-=amount;
	}

	@SideOnly(Side.SERVER)
	protected Currency getCurrency()
	{
		return defaultCurrency.getDefaultCurrency();
	}

	@SideOnly(Side.SERVER)
	protected boolean ownerHasMoney(double amount)
	{
		// Uses the economy account of the stored owner profile; TileEntityAdminShop overrides all
		// three owner money methods.
		Account acc = economy.getPlayerAccount(owner);
		return acc.getHoldings(getCurrency()).hasEnough(amount);
	}

	@SideOnly(Side.SERVER)
	protected void ownerAddMoney(double amount)
	{
		Account acc = economy.getPlayerAccount(owner);
		acc.getHoldings(getCurrency()).deposit(amount);
	}

	@SideOnly(Side.SERVER)
	protected void ownerSubtractMoney(double amount)
	{
		Account acc = economy.getPlayerAccount(owner);
		acc.getHoldings(getCurrency()).withdraw(amount);
	}

	@SideOnly(Side.SERVER)
	private void doSell(EntityPlayerMP player, int amount)
	{
		// Amounts of zero or less are ignored without a message.
		if(amount <= 0) return;

		// Price check
		double cost = getSellCost(amount);

		// Check player money
		Holdings holds = player.getAccount().getHoldings(getCurrency());
		// Player funds are checked before stock and limits, so a player short of money gets
		// message 1 even when the shop could not supply the amount.
		if(!holds.hasEnough(cost))
		{
			msg(player, 1);
			return;
		}

		//Check items amount and shop limits
		if(!canSell(amount))
		{
			msg(player, 2);
			return;
		}

		// Money moves before items; the stock taken was confirmed by canSell.
		holds.withdraw(cost);
		ownerAddMoney(cost);

		transferToPlayer(player, amount);
		onPostSell(amount);

		func_70296_d();
	}

	@SideOnly(Side.SERVER)
	private void doBuy(EntityPlayerMP player, int amount)
	{
		if(amount <= 0) return;

		//Zero buy cost
		if(buyPrice == 0) return;

		// The order of checks decides which message the player sees: owner funds (6), then shop
		// limits and room (3), then the player's item count (5).
		double cost = getBuyCost(amount);

		//Check shop balance
		if(!ownerHasMoney(cost))
		{
			msg(player, 6);
			return;
		}

		//Check shop limits
		if(!canBuy(amount))
		{
			msg(player, 3);
			return;
		}

		//Check player items amount
		if(InventoryUtil.countItems(player.field_71071_by, product) < amount)
		{
			msg(player, 5);
			return;
		}

		// The player is paid and the owner charged before any items move.
		player.getAccount().getHoldings(getCurrency()).deposit(cost);
		ownerSubtractMoney(cost);

		transferToShop(player, amount);
		onPostBuy(amount);

		func_70296_d();
	}

	@SideOnly(Side.SERVER)
	protected void transferToPlayer(EntityPlayerMP player, int amount)
	{
		// Takes from the last slot backwards. A whole stack is handed over as the same object
		// after its slot is cleared, while a partial stack is shrunk in place and a copy of the
		// taken amount is given.
		for(int i = inventory.func_70302_i_()-1; i >= 0 && amount > 0; --i)
		{
			ItemStack is = inventory.func_70301_a(i);
			if(is != null && InventoryUtil.isStacksEquals(is, product))
			{
				int isize = is.field_77994_a;
				if(isize <= amount)
				{
					amount -= isize;
					inventory.getContents()[i] = null;
					InventoryUtil.addItem(player, is);
				}
				else
				{
					is.field_77994_a -= amount;

					is = is.func_77946_l();
					is.field_77994_a = amount;
					InventoryUtil.addItem(player, is);

					amount = 0;
				}
			}
		}
	}

	@SideOnly(Side.SERVER)
	protected void transferToShop(EntityPlayerMP player, int amount)
	{
		// Scans only the player's first 36 slots. Whole stacks are removed and added to the shop
		// inventory, while a partial stack is shrunk and written back before a copy of the amount
		// is added.
		for(int i = 0; i < 36 && amount != 0; ++i)
		{
			ItemStack is = player.field_71071_by.func_70301_a(i);
			if(is != null && InventoryUtil.isStacksEquals(is, product))
			{
				if(is.field_77994_a <= amount)
				{
					amount -= is.field_77994_a;
					player.field_71071_by.func_70299_a(i, null);
					InventoryUtil.addItem(inventory, is, false, false);
				}
				else
				{
					is.field_77994_a -= amount;
					player.field_71071_by.func_70299_a(i, is);

					is = is.func_77946_l();
					is.field_77994_a = amount;
					InventoryUtil.addItem(inventory, is, false, false);
					amount = 0;
				}
			}
		}
	}

	private final void openGUI(EntityPlayer player, int id)
	{
		player.openGui(UMShops.instance(), id, field_145850_b, field_145851_c, field_145848_d, field_145849_e);
	}

	private final void openGuiWithoutContainer(EntityPlayer player, int id)
	{
		// Only tells this player's client to open a screen, with no server container, and it needs
		// the player to be an EntityPlayerMP for the cast.
		new UMPacketOpenGui(id, field_145851_c, field_145848_d, field_145849_e).sendTo((EntityPlayerMP)player);
	}

	protected void sendTileEntityPacket()
	{
		// Skipped with no world or when its field_72995_K flag is set; otherwise calls the world's
		// func_147471_g for this position.
		if(field_145850_b != null && !field_145850_b.field_72995_K)
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	/**
	 * One-slot IInventory view onto the product field. The slot index is ignored throughout, and
	 * writes mark the tile dirty so stock is recounted against the new template.
	 */
	private class ProductInventoryWrapper implements IInventory
	{
		@Override
		public int func_70302_i_()
		{
			return 1;
		}

		@Override
		public ItemStack func_70301_a(int slot)
		{
			return product;
		}

		@Override
		public ItemStack func_70298_a(int slot, int size)
		{
			ItemStack is = product;
			if(is != null)
			{
				// Taking at least the stack size removes the whole template; otherwise
				// func_77979_a splits off size items, and the slot clears only if that leaves 0.
				if(is.field_77994_a <= size)
				{
					product = null;

					func_70296_d();
					return is;
				}
				else
				{
					ItemStack is2 = is.func_77979_a(size);
					if(is.field_77994_a == 0)
						product = null;

					func_70296_d();
					return is2;
				}
			}
			else
				return null;
		}

		@Override
		public ItemStack func_70304_b(int slot)
		{
			ItemStack is = product;
			// Clears the template without marking the tile dirty.
			product = null;
			return is;
		}

		@Override
		public void func_70299_a(int slot, ItemStack is)
		{
			product = is;

			func_70296_d();
		}

		@Override
		public String func_145825_b()
		{
			return "zaldevio.shop.container.shop";
		}

		@Override
		public boolean func_145818_k_()
		{
			return false;
		}

		@Override
		public int func_70297_j_()
		{
			return 64;
		}

		@Override
		public void func_70296_d()
		{
			TileEntityShop.this.func_70296_d();
		}

		@Override
		public boolean func_70300_a(EntityPlayer player)
		{
			return TileEntityShop.this.isUseableByPlayer(player);
		}

		@Override
		public void func_70295_k_() {}

		@Override
		public void func_70305_f(){}

		@Override
		public boolean func_94041_b(int slot, ItemStack is)
		{
			// Reports every stack as not valid for the slot.
			return false;
		}
	}
}
