/*
 * Declares an empty public class with no members.
 */
package cn.britenor.android.jyq.businessModel.character.stub;

public class EmptyStub {
}
