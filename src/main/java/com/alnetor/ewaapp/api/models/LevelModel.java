/*
 * The user's level numbers, matching the children of the level selector.
 */
package com.alnetor.ewaapp.api.models;

public class LevelModel {
    public int level;
    public int maxLevel;
    public int max;
    public int min;
    public int progress;
}
