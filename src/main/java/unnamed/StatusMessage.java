/*
 * Holds a status code and message and is Serializable. setMessage replaces the message and returns
 * the same object for chained calls.
 */
package unnamed;

import java.io.Serializable;

public class StatusMessage implements Serializable {

    public int code;
    public String message;


    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public StatusMessage setMessage(String msg) {
        this.message = msg;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
