/*
 * Plain public fields, handed to BillingResult.onBillingSuccess; the tests check that a paid
 * purchase carries OK in result.
 */
package com.garrino.game.web.model;

/**
 * A finished purchase, with the game object and method that the game routes it to.
 */
public class PayResult {
    public static final int OK = 0;

    public String id;
    public int result;
    public String callbackobj;
    public String callbackfun;
}
