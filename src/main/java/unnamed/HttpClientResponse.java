/*
 * Mutable holder for an HTTP response body and cookie; both stay null until set.
 */
package unnamed;

public class HttpClientResponse {
    public String body;
    public String cookie;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Prints both body and cookie verbatim.
     */
    @Override
    public String toString() {
        return "HttpClientResponse{" +
                "body='" + body + '\'' +
                ", cookie='" + cookie + '\'' +
                '}';
    }

}
