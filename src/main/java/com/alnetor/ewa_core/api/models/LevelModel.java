/*
 * Plain mutable level numbers nested in UserModel; each int reads 0 until set.
 */
package com.alnetor.ewa_core.api.models;

public class LevelModel {
    public int level;
    public int maxLevel;
    public int max;
    public int min;
    public int progress;
}
