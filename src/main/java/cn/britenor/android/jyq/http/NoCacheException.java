package cn.britenor.android.jyq.http;

/**
 * A read that was to be answered from the cache found nothing stored.
 */
public class NoCacheException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoCacheException(String detailMessage) {
        super(detailMessage);
    }
}
