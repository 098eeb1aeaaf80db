// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves. Here: a command
// result as handed to JPushMessageService; the app only logs it.
package cn.jpush.android.api;

public class CmdMessage {
}
