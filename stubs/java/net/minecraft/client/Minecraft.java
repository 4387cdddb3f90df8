// Stand-in, not Minecraft's code: a client with a fixed window and no frames of its own; whoever
// runs it joins a world, ticks it and leaves.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.standin.StandInLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;

import org.jspecify.annotations.Nullable;

public class Minecraft {
	private static Minecraft instance;
	public final Font font = new Font();
	public final Gui gui = new Gui(this);
	public final GameRenderer gameRenderer = new GameRenderer();
	public final Options options;
	public @Nullable LocalPlayer player;
	private final Window window = new Window(854, 480);
	private final ItemModelResolver itemModelResolver = new ItemModelResolver();
	private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();

	public Minecraft() throws ReflectiveOperationException {
		instance = this;
		// Where the real loader calls the client entrypoints, before the options are read.
		StandInLoader.startClient();
		options = new Options(this, new File("."));
		ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(this);
	}

	public static Minecraft getInstance() { return instance; }
	public Window getWindow() { return window; }
	/**
	 * Always ONE, so every partial tick read through it is 1, where the real client's tracker
	 * gives the fraction of a tick passed since the last one.
	 */
	public DeltaTracker getDeltaTracker() { return DeltaTracker.ONE; }
	public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
	public void schedule(Runnable runnable) { pendingRunnables.add(runnable); }

	public void tick() {
		for (Runnable runnable = pendingRunnables.poll(); runnable != null; runnable = pendingRunnables.poll())
			runnable.run();
		if (player != null)
			player.firstPersonHandsAndItems().tick(player);
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	public void joinWorld() { player = new LocalPlayer(new ClientPacketListener(this)); }

	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, this);
		player = null;
	}
}
