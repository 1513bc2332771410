/*
 * Holds one catalogue entry, built from category, subcategory and item names. Images can be held
 * either as drawable resource ids, used while seeding, or as PNG byte arrays, used for database
 * rows. Each constructor fills only its own subset of fields, so every other field stays null or
 * 0. Callers must pick the overload whose fields they later read.
 */
package dcs.raj.shoppingmall;

public class Master_B {
    String cat_name;
    byte[] cat_img,subimg;
    /**
     * nullvalue and empty are only ever set by constructors and have no getters here.
     */
    String subname, itemname,nullvalue,empty;
    int catim_int,sub_imint;

    public Master_B() {

    }

    /**
     * Used for database rows. A null image marks a row that carries no picture.
     */
    public Master_B(String cat_name, byte[] cat_img, String subname, byte[] subimg, String itemname) {
        this.cat_name = cat_name;
        this.cat_img = cat_img;
        this.subname = subname;
        this.subimg = subimg;
        this.itemname = itemname;
    }

    public Master_B(String cat_name,String subname,String itemname,int catim_int,int sub_imint) {
        this.cat_name = cat_name;
        this.subname = subname;
        this.itemname = itemname;
        this.catim_int = catim_int;
        this.sub_imint = sub_imint;
    }

    public Master_B(String cat_name, byte[] cat_img) {
        this.cat_name = cat_name;
        this.cat_img = cat_img;
    }

    /**
     * The (String, int) overload fills cat_name and catim_int, while the (String, int, String)
     * overload fills subname and sub_imint. The extra String is the only thing that tells them
     * apart.
     */
    public Master_B(String cat_name,int catim_int) {
        this.cat_name = cat_name;
        this.catim_int = catim_int;

    }

    public Master_B(String subname,int sub_imint,String empty) {
        this.subname = subname;
        this.sub_imint = sub_imint;
        this.empty = empty;
    }

    public Master_B(String nullvalue,String subname, byte[] subimg) {
        this.nullvalue = nullvalue;
        this.subname = subname;
        this.subimg = subimg;
    }

    /**
     * Only itemname is set; every other field is left unset.
     */
    public Master_B(String itemname) {
        this.itemname = itemname;
    }

    public int getCatim_int() {
        return catim_int;
    }

    public void setCatim_int(int catim_int) {
        this.catim_int = catim_int;
    }

    public int getSub_imint() {
        return sub_imint;
    }

    public void setSub_imint(int sub_imint) {
        this.sub_imint = sub_imint;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public byte[] getCat_img() {
        return cat_img;
    }

    public void setCat_img(byte[] cat_img) {
        this.cat_img = cat_img;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public byte[] getSubimg() {
        return subimg;
    }

    public void setSubimg(byte[] subimg) {
        this.subimg = subimg;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    @Override
    public String toString() {
        // The byte arrays are printed with Java's default array text, not their contents, so two
        // equal images can print differently.
        return "Master_B{" +
                "cat_name='" + cat_name + '\'' +
                ", cat_img='" + cat_img + '\'' +
                ", subname='" + subname + '\'' +
                ", subimg='" + subimg + '\'' +
                ", itemname='" + itemname + '\'' +
                '}';
    }
}
