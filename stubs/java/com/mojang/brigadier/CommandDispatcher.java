// Stand-in, not Brigadier's code: parses a command of space-separated literals along the registered
// tree and runs the command of the last one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralCommandNode<S>> roots = new HashMap<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		roots.put(node.literal(), node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, LiteralCommandNode<S>> nodes = roots;
		LiteralCommandNode<S> node = null;
		for (String word : input.trim().split(" +")) {
			node = nodes.get(word);
			if (node == null)
				throw new CommandSyntaxException("Unknown command at: " + word);
			nodes = node.children();
		}
		// A node without a command throws NullPointerException here. Brigadier reports a syntax
		// error instead.
		return node.command().run(new CommandContext<>(source));
	}
}
