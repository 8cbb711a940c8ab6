/*
 * Declares an empty public class with no fields or methods.
 */
package cn.britenor.android.jyq.businessModel.character.event;

public class Markers {
}
