package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 转账记录（代码未读取其字段）
 */
public class TransferAccountsRecord implements Serializable {

}
