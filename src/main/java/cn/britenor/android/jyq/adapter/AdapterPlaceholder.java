package cn.britenor.android.jyq.adapter;

/**
 * Adapter目录占位文件
 */
public class AdapterPlaceholder {}
