/*
 * Two arrays read together: product_ids[i] gives product_amounts[i] crystals, so crystal2 gives
 * 130. Both must keep the same length and order.
 */
package com.garrino.game.web;

/**
 * The game's products and how many crystals each gives, read in parallel by index. "crystal0" is
 * the reward of a watched video.
 */
public class consts {
    public static final String[] product_ids = {"crystal0", "crystal1", "crystal2", "crystal3", "crystal4"};
    public static final int[] product_amounts = {10, 60, 130, 280, 600};
}
