/*
 * Starts one client for the whole class and checks the mod from the player's side: its mixins and
 * stored key, the settings file, the two commands, the settings key and the settings screen's
 * buttons. Every test shares that client and the same settings object, so each one closes the
 * screens it opened and undoes the toggles and files it changed. WearTest draws with the same
 * client.
 */
package dev.mek.lastpixel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import dev.mek.lastpixel.item.ItemWearState;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ClientTest {
	static final Path CONFIG = Path.of("config", "lastpixel.json");
	// One client for every test, started with no settings file and a broken key binding stored.
	static final Minecraft CLIENT = start();

	/**
	 * Runs when the class first loads, which also happens when WearTest first reads CLIENT. The
	 * settings file is deleted so the mod must write its defaults, and options.txt is left with
	 * one line binding the settings key to key.keyboard.-1.
	 */
	private static Minecraft start() {
		try {
			Files.deleteIfExists(CONFIG);
			Files.writeString(Path.of("options.txt"), "key_key.lastpixel.settings:key.keyboard.-1");
			Minecraft client = new Minecraft();
			client.joinWorld();
			return client;
		} catch (Exception e) {
			// A static initializer cannot throw checked exceptions, and if it fails here no test
			// that reads CLIENT can run.
			throw new IllegalStateException(e);
		}
	}

	@Test
	void startAppliesTheMixinsAndRegistersTheModsParts() throws Exception {
		// A plain new render state that already implements ItemWearState shows the mixins were
		// applied as classes loaded.
		assertInstanceOf(ItemWearState.class, new ItemStackRenderState());
		CLIENT.player.connection.sendCommand("lastpixel reload");
		// Index 0 is used as the settings mapping throughout. The -1 binding is expected to read
		// back as UNKNOWN and be saved as key.keyboard.0, the name UNKNOWN has here.
		assertSame(InputConstants.UNKNOWN, KeyMappingHelper.getBoundKeyOf(CLIENT.options.keyMappings[0]));
		assertEquals("key_key.lastpixel.settings:key.keyboard.0", Files.readString(Path.of("options.txt")).trim());
	}

	@Test
	void settingsFileIsCreatedSanitizedAndKeptWhenUnreadable() throws Exception {
		Files.delete(CONFIG);
		LastPixelConfig.load();
		assertTrue(Files.readString(CONFIG).contains("\"minimumScale\": 0.25"));
		// Out-of-range values are pulled to bounds rather than to defaults: 2 seconds reads back
		// as .3 and 0 as .05, while the defaults are .08 and .25.
		Files.writeString(CONFIG, "{\"transitionSeconds\": 2, \"minimumScale\": 0}");
		LastPixelConfig read = LastPixelConfig.load();
		assertEquals(.3f, read.transitionSeconds);
		assertEquals(.05f, read.minimumScale);
		read.curve = Float.NaN;
		read.sanitize();
		assertEquals(.8f, read.curve);
		// An empty file and broken JSON both give the defaults, and the file is left on disk
		// unchanged.
		for (String unreadable : new String[] {"", "{garbled"}) {
			Files.writeString(CONFIG, unreadable);
			assertEquals(.08f, LastPixelConfig.load().transitionSeconds);
			assertEquals(unreadable, Files.readString(CONFIG));
		}
		Files.delete(CONFIG);
	}

	@Test
	void commandsReloadAndOpenTheScreen() throws Exception {
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		// The first call at full durability seeds the eased value, so right after the damage the
		// eased scale is still above .9.
		VisualPolicy.stackScale(sword);
		sword.setDamageValue(780);
		assertTrue(VisualPolicy.stackScale(sword) > .9f);
		Files.writeString(CONFIG, "{\"guiItems\": true}");
		// Reloading is expected to pick up guiItems and drop the easing, so eased and raw scales
		// match at once.
		CLIENT.player.connection.sendCommand("lastpixel reload");
		assertTrue(LastPixelClient.config().guiItems);
		assertEquals(VisualPolicy.rawStackScale(sword), VisualPolicy.stackScale(sword));
		assertEquals("lastpixel settings reloaded", CLIENT.gui.chat.getLast().getString());
		Files.delete(CONFIG);
		CLIENT.player.connection.sendCommand("lastpixel reload");

		// The screen only appears after the next tick, and Done with a null parent leaves no
		// screen.
		CLIENT.player.connection.sendCommand("lastpixel");
		assertNull(CLIENT.gui.screen());
		CLIENT.tick();
		button("Done").onPress();
		assertNull(CLIENT.gui.screen());
	}

	@Test
	void everyKeyPressOpensTheScreenOverTheOpenOne() {
		InputConstants.Key key = InputConstants.Type.KEYBOARD.getOrCreate(70);
		CLIENT.options.keyMappings[0].setKey(key);
		// setKey alone does not update the lookup that click uses; resetMapping rebuilds it.
		KeyMapping.resetMapping();
		SettingsScreen open = new SettingsScreen(null);
		CLIENT.gui.setScreen(open);
		// Two presses before one tick open two screens, each over the one then open, so two Done
		// presses get back to open.
		KeyMapping.click(key);
		KeyMapping.click(key);
		CLIENT.tick();
		button("Done").onPress();
		assertInstanceOf(SettingsScreen.class, CLIENT.gui.screen());
		button("Done").onPress();
		assertSame(open, CLIENT.gui.screen());
		CLIENT.gui.setScreen(null);
	}

	@Test
	void screenTogglesCyclesExcludesAndShowsFailedSaves() throws Exception {
		LastPixelConfig config = LastPixelClient.config();
		CLIENT.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
		CLIENT.gui.setScreen(new SettingsScreen(null));
		assertFalse(button("Exclude").active);
		Button enabled = button("Enabled");
		enabled.onPress();
		assertEquals("Enabled: OFF", enabled.getMessage().getString());
		assertTrue(Files.readString(CONFIG).contains("\"enabled\": false"));
		enabled.onPress();
		Button curve = button("Curve");
		for (String expected : new String[] {"1.00", "1.50", "2.00", "0.50", "0.80"}) {
			curve.onPress();
			assertEquals("Curve: " + expected, curve.getMessage().getString());
		}

		CLIENT.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
		CLIENT.gui.setScreen(new SettingsScreen(null));
		Button exclude = button("Exclude");
		exclude.onPress();
		assertTrue(config.excludedItems.contains("minecraft:diamond_sword"));
		assertEquals("Held item excluded", exclude.getMessage().getString());
		exclude.onPress();
		assertEquals("Held item included", exclude.getMessage().getString());

		// A directory named lastpixel.json.tmp beside the file is expected to make the next save
		// fail; once it is gone, saving works again.
		Path blocker = Files.createDirectories(CONFIG.resolveSibling("lastpixel.json.tmp"));
		button("Enabled").onPress();
		assertTrue(drawnText().endsWith("Could not save lastpixel.json"));
		Files.delete(blocker);
		button("Enabled").onPress();
		assertTrue(drawnText().endsWith("lastpixel"));
		CLIENT.gui.setScreen(null);
	}

	private static Button button(String label) {
		// Picks the first child whose label starts with the text. Every child is cast to Button,
		// and no match throws.
		return CLIENT.gui.screen().children().stream().map(Button.class::cast).filter(b -> b.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
	}

	private static String drawnText() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		CLIENT.gui.screen().extractRenderState(graphics, 0, 0, 0);
		return String.join("|", graphics.text);
	}
}
