/*
 * A mutable holder for one HTTP request: URL, method, content type, body, header map and referer.
 * Values are set and read through plain accessors with no checks, so any field that is never set
 * stays null.
 */
package unnamed;

import java.util.Map;

public class HttpInfo {

    private String url;
    private String method;
    private String contentType;
    private String body;
    private Map<String, String> header;
    private String referer;

    public HttpInfo(){

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The map is stored by reference, so later changes the caller makes to it show up here.
     */
    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }


    public String getReferer() {
        return referer;
    }

    @Override
    public String toString() {
        // referer is not included in this text.
        return "HttpInfo{" +
                "url='" + url + '\'' +
                ", method='" + method + '\'' +
                ", contentType='" + contentType + '\'' +
                ", body='" + body + '\'' +
                ", header=" + header +
                '}';
    }
}
