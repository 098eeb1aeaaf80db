// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves. Here: a custom
// (pass-through) message as handed to JPushMessageService; the app only logs it.
package cn.jpush.android.api;

public class CustomMessage {
}
