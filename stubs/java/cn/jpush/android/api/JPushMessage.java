// Stands in for the JPush SDK's result of an alias, tag or mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {

    private final int sequence;
    private final String alias;

    public JPushMessage(int sequence, String alias) {
        this.sequence = sequence;
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", alias=" + alias + "}";
    }
}
