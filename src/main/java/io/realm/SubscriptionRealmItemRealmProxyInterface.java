/*
 * Accessor pairs in Realm's realmGet$ and realmSet$ form for fourteen fields of a subscription
 * item: eight strings, three ints, two doubles and one boolean.
 */
package io.realm;


public interface SubscriptionRealmItemRealmProxyInterface {
    public String realmGet$language();
    public void realmSet$language(String value);
    public int realmGet$discount();
    public void realmSet$discount(int value);
    public int realmGet$period();
    public void realmSet$period(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$trialPeriod();
    public void realmSet$trialPeriod(int value);
    public boolean realmGet$isFeatured();
    public void realmSet$isFeatured(boolean value);
    public String realmGet$sku();
    public void realmSet$sku(String value);
    /**
     * price is a String, kept apart from the numeric amountPrice and its currency below.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$billingType();
    public void realmSet$billingType(String value);
    public double realmGet$amountPrice();
    public void realmSet$amountPrice(double value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$systemType();
    public void realmSet$systemType(String value);
    /**
     * stripePrice and stripeCurrency form a second price and currency pair beside amountPrice and
     * currency.
     */
    public double realmGet$stripePrice();
    public void realmSet$stripePrice(double value);
    public String realmGet$stripeCurrency();
    public void realmSet$stripeCurrency(String value);
}
