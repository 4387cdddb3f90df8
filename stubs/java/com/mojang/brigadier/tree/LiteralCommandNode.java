// Stand-in, not Brigadier's code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Map;

public record LiteralCommandNode<S>(String literal, Command<S> command, Map<String, LiteralCommandNode<S>> children) {}
