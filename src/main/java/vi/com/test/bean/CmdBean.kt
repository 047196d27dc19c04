package vi.com.test.bean

/**
 * 一条要发送的命令：name 是日志中的标题，flag 为 true 时 data 是 JSON 文本的十六进制，
 * 为 false 时是二进制帧，data 是十六进制文本
 */
class CmdBean(var name: String?, var flag: Boolean, var data: String?)
