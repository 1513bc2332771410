/*
 * Pairs a first name with a mobile number, both set only in the constructor and read back through
 * getters.
 */
package dcs.raj.shoppingmall;

/**
 * Holds one row of the user register: the name and mobile number given at login.
 */
public class Register_B {
    String firstname, mobile;

    public Register_B(String firstname, String mobile) {
        this.firstname = firstname;
        this.mobile = mobile;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getMobile() {
        return mobile;
    }
}
