/*
 * Realm-persisted description of a sales push campaign: a time window (start, end, duration),
 * display text (title, description, name), identifiers (id, type, deep link), and pricing terms
 * (unit, period, discount). Because it extends RealmObject, Realm stores these fields, and the
 * getters and setters are how managed instances are read and written. SalesTimerRepositoryImpl
 * takes the first stored record and uses only its end value to work out how long the offer has
 * left.
 */
package com.alnetor.ewaapp.sales.data;

import io.realm.RealmObject;

public class SalesPushModel extends RealmObject {

    private long start;
    /**
     * Compared directly with System.currentTimeMillis() in SalesTimerRepositoryImpl, so end is
     * held in epoch milliseconds.
     */
    private long end;
    private long duration;

    private String title;
    private String description;
    private String id;
    private String unit;
    private String name;
    private int period;
    private String type;
    private int discount;
    private String deepLink;

    public long getStart() {
        return start;
    }

    /**
     * On a managed instance, this and every other setter must run inside a Realm write
     * transaction; an unmanaged instance can be filled freely before it is stored.
     */
    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
