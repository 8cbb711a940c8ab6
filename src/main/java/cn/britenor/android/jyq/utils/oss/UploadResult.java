package cn.britenor.android.jyq.utils.oss;

/**
 * Outcome of one file upload, handed to the upload observers: whether it succeeded and the object
 * key it was stored under.
 */
public class UploadResult {

    private boolean successful;
    private String url;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
