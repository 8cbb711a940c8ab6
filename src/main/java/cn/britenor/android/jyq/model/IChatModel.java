/*
 * Empty chat model contract; it declares no methods for implementers to provide.
 */
package cn.britenor.android.jyq.model;

public interface IChatModel {
}
