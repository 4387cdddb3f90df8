// Stand-in, not Minecraft's code: on joining it builds the client command tree and is the command
// source that Fabric API hands the commands; there is no server.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ClientPacketListener implements FabricClientCommandSource {
	private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
	private final Minecraft minecraft;

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
		// Passes null here, where Fabric API passes a command build context.
		ClientCommandRegistrationCallback.EVENT.invoker().register(commands, null);
	}

	public void sendCommand(String command) throws CommandSyntaxException { commands.execute(command, this); }
	@Override public void sendFeedback(Component message) { minecraft.gui.chat.add(message); }
	@Override public Minecraft getClient() { return minecraft; }
}
