/*
 * Stores one subscription offer's attributes, such as pricing, periods and a featured flag, as a
 * Realm object. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * method instead of touching the field, and here those methods just read or write the plain
 * fields. Routing through them lets a Realm proxy subclass override them and serve values from the
 * database. An unmanaged instance created with new keeps its values in these fields.
 */
package com.alnetor.ewaapp.subscription.data.model;

import io.realm.RealmObject;
import io.realm.SubscriptionRealmItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SubscriptionRealmItem extends RealmObject implements SubscriptionRealmItemRealmProxyInterface {

    /**
     * Java defaults apply until a setter runs: strings are null, ints 0, the featured flag false
     * and both doubles 0.0.
     */
    private String language;
    private int discount;
    private int period;
    private String type;
    private int trialPeriod;
    private boolean isFeatured;
    private String sku;
    private String price;

    private String billingType;
    private double amountPrice;
    private String currency;

    private String systemType;

    private double stripePrice;
    private String stripeCurrency;

    /**
     * For a plain new SubscriptionRealmItem() the instanceof check is false, so nothing else
     * happens and the object starts unmanaged.
     */
    public SubscriptionRealmItem() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public int getDiscount() {
        return realmGet$discount();
    }

    public void setDiscount(int discount) {
        realmSet$discount(discount);
    }

    public int getPeriod() {
        return realmGet$period();
    }

    public void setPeriod(int period) {
        realmSet$period(period);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getTrialPeriod() {
        return realmGet$trialPeriod();
    }

    public void setTrialPeriod(int trialPeriod) {
        realmSet$trialPeriod(trialPeriod);
    }

    /**
     * Reads the field named isFeatured, and the setter below pairs with it under the name
     * setFeatured.
     */
    public boolean isFeatured() {
        return realmGet$isFeatured();
    }

    public void setFeatured(boolean featured) {
        realmSet$isFeatured(featured);
    }

    public String getSku() {
        return realmGet$sku();
    }

    public void setSku(String sku) {
        realmSet$sku(sku);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public String getBillingType() {
        return realmGet$billingType();
    }

    public void setBillingType(String billingType) {
        realmSet$billingType(billingType);
    }

    public double getAmountPrice() {
        return realmGet$amountPrice();
    }

    public void setAmountPrice(double amountPrice) {
        realmSet$amountPrice(amountPrice);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public String getSystemType() {
        return realmGet$systemType();
    }

    public void setSystemType(String systemType) {
        realmSet$systemType(systemType);
    }

    /**
     * The primitive from realmGet$stripePrice is autoboxed, so the result is never null, and an
     * unset Stripe price reads as 0.0.
     */
    public Double getStripePrice() {
        return realmGet$stripePrice();
    }

    /**
     * The Double is unboxed for realmSet$stripePrice, so passing null throws NullPointerException
     * instead of clearing the value.
     */
    public void setStripePrice(Double stripePrice) {
        realmSet$stripePrice(stripePrice);
    }

    public String getStripeCurrency() {
        return realmGet$stripeCurrency();
    }

    public void setStripeCurrency(String stripeCurrency) {
        realmSet$stripeCurrency(stripeCurrency);
    }

    /**
     * From here on each realmGet$ returns its field unchanged. A proxy subclass can override any
     * of them, which is why the public getters above call these methods instead of reading the
     * fields.
     */
    @Override
    public double realmGet$amountPrice() {
        return amountPrice;
    }

    @Override
    public String realmGet$billingType() {
        return billingType;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public int realmGet$discount() {
        return discount;
    }

    @Override
    public boolean realmGet$isFeatured() {
        return isFeatured;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public int realmGet$period() {
        return period;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public String realmGet$stripeCurrency() {
        return stripeCurrency;
    }

    @Override
    public double realmGet$stripePrice() {
        return stripePrice;
    }

    @Override
    public String realmGet$systemType() {
        return systemType;
    }

    @Override
    public int realmGet$trialPeriod() {
        return trialPeriod;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * Each realmSet$ stores its argument as given, with no range or null checks, so a negative
     * discount or a null currency is kept as is.
     */
    @Override
    public void realmSet$amountPrice(double amountPrice) {
        this.amountPrice = amountPrice;
    }

    @Override
    public void realmSet$billingType(String billingType) {
        this.billingType = billingType;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$discount(int discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$isFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$period(int period) {
        this.period = period;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$sku(String sku) {
        this.sku = sku;
    }

    @Override
    public void realmSet$stripeCurrency(String stripeCurrency) {
        this.stripeCurrency = stripeCurrency;
    }

    /**
     * This takes a primitive, unlike the public setter's Double, so a null can only fail in the
     * public setter's unboxing, before this method is reached.
     */
    @Override
    public void realmSet$stripePrice(double stripePrice) {
        this.stripePrice = stripePrice;
    }

    @Override
    public void realmSet$systemType(String systemType) {
        this.systemType = systemType;
    }

    @Override
    public void realmSet$trialPeriod(int trialPeriod) {
        this.trialPeriod = trialPeriod;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
