/*
 * Neither field has a setter, so an event keeps the msg and data it was posted with, and one
 * instance can reach several subscribers unchanged.
 */
package event;

/**
 * An app event posted on EventBus: msg names the event (subscribers switch on it), data carries
 * an optional payload.
 */
public class MessageEvent {
    private String msg;
    private String data;

    public MessageEvent(String msg, String data) {
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
