package app.config

/**
 * 登录成功事件：登录后执行等待中的点击（LoginCallbackHolder 订阅）
 */
class LoginEvent
