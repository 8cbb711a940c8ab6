/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package cn.britenor.android.jyq.entity;

public class FreightTemplate {
}
