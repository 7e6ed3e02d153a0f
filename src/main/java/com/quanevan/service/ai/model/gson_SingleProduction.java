/*
 * Wraps a SingleProductionArgu, which is created up front so it is non-null after construction.
 */
package com.quanevan.service.ai.model;

public class gson_SingleProduction
{
    public SingleProductionArgu SingleProductionArgu = new SingleProductionArgu();
}
