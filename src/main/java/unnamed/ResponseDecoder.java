package unnamed;

/**
 * The config is served as plain JSON, so the body is returned as it comes.
 */
public class ResponseDecoder {
    public String decode(String body) {
        return body;
    }
}
