package cn.britenor.android.jyq.database;

/**
 * 数据库表配置
 */
public class DatabaseConfig {

    // 数据库名称
    public static final String databaseName = "MobaseDataBase";

    // 数据库版本号
    public static final int databaseVersion = 2;

}
