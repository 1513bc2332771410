/*
 * Carries a shop's name, floor, shop number, description and image bytes from the database to the
 * shop list. Every field is set only by the constructor.
 */
package dcs.raj.shoppingmall;

/**
 * Holds one row of ShopTable, with the shop image as stored PNG bytes.
 */
public class Shop_B {
    String shopname, floorno, shopno, description;
    byte[] shopimage;

    public Shop_B(String shopname, String floorno, String shopno, String description, byte[] shopimage) {
        this.shopname = shopname;
        this.floorno = floorno;
        this.shopno = shopno;
        this.description = description;
        this.shopimage = shopimage;
    }

    public String getShopname() {
        return shopname;
    }

    public String getFloorno() {
        return floorno;
    }

    public String getShopno() {
        return shopno;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The getter name is spelled getShopimge. It returns the same array that was passed in, with
     * no copy.
     */
    public byte[] getShopimge() {
        return shopimage;
    }
}
