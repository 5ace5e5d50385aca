// Stands in for the JPush SDK's result of an alias, tag or mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {
}
