/*
 * Holds one shop entry in memory: an int image value plus name, floor number, shop number and
 * description strings, each readable and replaceable through its own getter and setter. All five
 * fields are set together by the constructor. toString reports only the image value and the name,
 * so floor, shop number and description never appear in log output built from it.
 */
package dcs.raj.shoppingmall;

public class Shopimage_B {
    int s_image_ = 0;
    String s_Name = "",s_floorno,s_shopno;
    String s_descript;
    public Shopimage_B(int s_image_, String s_Name,String s_floorno,String s_shopno,String s_descript) {
        this.s_image_ = s_image_;
        this.s_Name = s_Name;
        this.s_floorno=s_floorno;
        this.s_shopno=s_shopno;
        this.s_descript=s_descript;
    }
    public String getS_floorno() {
        return s_floorno;
    }
    public void setS_floorno(String s_floorno) {
        this.s_floorno = s_floorno;
    }

    public String getS_shopno() {
        return s_shopno;
    }
    public void setS_shopno(String s_shopno) {
        this.s_shopno = s_shopno;
    }
    public int getS_image_() {
        return s_image_;
    }
    public void setS_image_(int s_image_) {
        this.s_image_ = s_image_;
    }

    public String getS_Name() {
        return s_Name;
    }
    public void setS_Name(String s_Name) {
        this.s_Name = s_Name;
    }

    public String getS_descript() {
        return s_descript;
    }

    public void setS_descript(String s_descript) {
        this.s_descript = s_descript;
    }

    @Override
    public String toString() {
        return "Shopimage_B{" +
                "s_image_=" + s_image_ +
                ", s_Name='" + s_Name + '\'' +
                '}';
    }
}
