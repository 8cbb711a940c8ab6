package cn.britenor.android.jyq.businessModel.common.events;

import cn.britenor.android.jyq.entity.Photo;

/**
 * The empty nested classes have no fields, so listeners can tell their instances apart only by
 * type.
 */
public class PhotoHolders {

    public static class PhotoHolder{

        private Photo photo;

        public Photo getPhoto() {
            return photo;
        }

        public void setPhoto(Photo photo) {
            this.photo = photo;
        }
    }

    public static class EmptyA{

    }
    public static class EmptyB{

    }
    public static class EmptyC{

    }
    public static class EmptyD{

    }
    public static class EmptyE{

    }
    public static class EmptyF{

    }
    public static class EmptyG{

    }
    public static class EmptyA3{

    }
}
