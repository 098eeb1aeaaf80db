// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), which no registry serves. Here: the result
// of a command such as "register", as handed to PushMessageReceiver; nothing delivers one except
// a test.
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {

    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    /** resultCode 0 means the command succeeded. */
    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments != null ? new ArrayList<>(commandArguments) : null;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    /** May be null. */
    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", commandArguments=" + commandArguments
                + ", resultCode=" + resultCode + "}";
    }
}
