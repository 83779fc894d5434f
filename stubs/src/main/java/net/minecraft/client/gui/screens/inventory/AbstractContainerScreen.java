// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen, written for this mod; not the real class.
package net.minecraft.client.gui.screens.inventory;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/** A screen over a menu: a panel of imageWidth by imageHeight centred on the screen, with the menu's slots on it. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97728_;
	protected int f_97729_;
	protected int f_97730_;
	protected int f_97731_;
	protected final T f_97732_;
	protected final Component f_169604_;
	protected int f_97735_;
	protected int f_97736_;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
		this.f_169604_ = Component.m_237115_("container.inventory");
		this.f_97728_ = 8;
		this.f_97729_ = 6;
		this.f_97730_ = 8;
		this.f_97731_ = this.f_97727_ - 94;
	}

	@Override
	public T m_6262_() {
		return f_97732_;
	}

	@Override
	protected void m_7856_() {
		this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
		this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
	}

	public int getGuiLeft() {
		return f_97735_;
	}

	public int getGuiTop() {
		return f_97736_;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(guiGraphics, partialTick, mouseX, mouseY);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.m_280168_().m_85836_();
		m_280003_(guiGraphics, mouseX, mouseY);
		guiGraphics.m_280168_().m_85849_();
	}

	/** renderBg(graphics, partialTick, mouseX, mouseY) */
	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	/** renderLabels(graphics, mouseX, mouseY) */
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280056_(f_96547_, f_96539_.getString(), f_97728_, f_97729_, 0x404040, false);
		guiGraphics.m_280056_(f_96547_, f_169604_.getString(), f_97730_, f_97731_, 0x404040, false);
	}

	/** renderTooltip(graphics, mouseX, mouseY): the tooltip of the hovered slot's item */
	protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_86600_() {
		super.m_86600_();
		if (f_96541_.f_91074_.m_6084_())
			m_181908_();
		else
			f_96541_.f_91074_.m_6915_();
	}

	/** containerTick() */
	protected void m_181908_() {
	}

	/** A click goes to the widgets first, then to the slot under the cursor. */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (super.m_6375_(mouseX, mouseY, button))
			return true;
		for (Slot slot : f_97732_.f_38839_) {
			double x = mouseX - f_97735_ - slot.f_40220_, y = mouseY - f_97736_ - slot.f_40221_;
			if (x >= -1 && x < 17 && y >= -1 && y < 17) {
				m_6597_(slot, slot.f_40219_, button, ClickType.PICKUP);
				return true;
			}
		}
		return false;
	}

	/** slotClicked(slot, slotId, button, type): the click is sent to the server, which plays it on its menu. */
	protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
		IntegratedServer server = f_96541_.m_91092_();
		UUID player = f_96541_.f_91074_.m_20148_();
		int containerId = f_97732_.f_38840_;
		server.execute(() -> {
			ServerPlayer sender = server.getPlayer(player);
			if (sender != null && sender.f_36096_.f_38840_ == containerId)
				sender.f_36096_.m_150399_(slotId, button, type, sender);
		});
	}

	@Override
	public void m_7379_() {
		f_96541_.f_91074_.m_6915_();
		super.m_7379_();
	}
}
