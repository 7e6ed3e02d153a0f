/*
 * Request body that names the scenario, media and title of one production.
 */
package com.quanevan.service.ai.model;

/**
 * Arguments for one AI dialogue production; gson_SingleProduction holds it.
 */
public class SingleProductionArgu
{
    public String scenarioId;
    public String mediaId;
    public String title;
}
