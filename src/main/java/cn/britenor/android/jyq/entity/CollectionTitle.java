/*
 * An empty Serializable class whose instances carry no data of their own.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

public class CollectionTitle implements Serializable {
}
