/*
 * Empty class with no members; an instance carries meaning only through its type.
 */
package cn.britenor.android.jyq.businessModel.authentication.eventbar;

public class LoginClose {

}
