/*
 * Client entry point that loads the shared configuration and connects the mod to client events. A
 * static configuration instance is replaced on start-up and on the reload command, and every other
 * class reads it through config(). Disconnecting and reloading both clear the cached wear
 * transitions in VisualPolicy. A settings key, unbound by default, and the /lastpixel command both
 * open SettingsScreen; "/lastpixel reload" rereads the file instead.
 */
package dev.mek.lastpixel;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class LastPixelClient implements ClientModInitializer {
    /**
     * Holds a default instance until onInitializeClient replaces it with the loaded file.
     */
    private static LastPixelConfig configuration = new LastPixelConfig();

    @Override public void onInitializeClient() {
        configuration = LastPixelConfig.load();
        // Cached transitions are tied to item stacks of the session being left, so they are
        // dropped on disconnect.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> VisualPolicy.clearTransitions());
        KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("lastpixel", "controls"));
        // InputConstants.UNKNOWN's value makes the key start unbound until the player assigns one.
        KeyMapping settings = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.lastpixel.settings", InputConstants.Type.KEYBOARD, InputConstants.UNKNOWN.getValue(), category));
        // Repair a stored binding of keyboard key -1 by resetting it to unbound
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            InputConstants.Key key = KeyMappingHelper.getBoundKeyOf(settings);
            // Only a keyboard binding whose key code is -1 is reset; bindings of any other type or
            // code are left alone.
            if (key.getType() == InputConstants.Type.KEYBOARD && key.getValue() == -1) {
                settings.setKey(InputConstants.UNKNOWN);
                // The reset mapping is rebuilt and the options saved so the repaired binding also
                // persists to disk.
                KeyMapping.resetMapping();
                client.options.save();
            }
        });
        // The while loop drains every queued press in one tick; the current screen becomes the
        // parent, so closing settings returns to it.
        ClientTickEvents.END_CLIENT_TICK.register(client -> { while (settings.consumeClick()) client.gui.setScreen(new SettingsScreen(client.gui.screen())); });
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, access) -> dispatcher.register(ClientCommands.literal("lastpixel")
                .executes(context -> {
                    Minecraft client = context.getSource().getClient();
                    // Opening runs through the client's task queue rather than during command
                    // handling; a null parent means closing settings returns to the game.
                    client.schedule(() -> client.gui.setScreen(new SettingsScreen(null)));
                    return 1;
                })
                .then(ClientCommands.literal("reload").executes(context -> {
                    // Reload swaps in a new instance, then clears transitions so no easing started
                    // under the old settings carries on.
                    configuration = LastPixelConfig.load();
                    VisualPolicy.clearTransitions();
                    context.getSource().sendFeedback(Component.translatable("lastpixel.reloaded"));
                    return 1;
                }))));
    }

    public static LastPixelConfig config() { return configuration; }
}
