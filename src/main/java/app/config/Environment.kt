package app.config

/**
 * Declaration order fixes each ordinal and the order of values().
 */
enum class Environment {
    /** 开发环境*/
    DEV,
    /** 测试环境*/
    DAILY,
    /** 生产环境*/
    PROD;
}
