/*
 * Page configuration model read three levels deep: a list of blocks, each with a type tag and a
 * dataField holding an image list of url/link pairs. Any level can be null, so a reader walking
 * from pageConfig down to imageList must check each step.
 */
package com.solbefen.taobuting.bean;

import java.util.List;

/**
 * Home page configuration used for the splash ad: pageConfig[].{type, dataField.imageList[].{url, link}}.
 */
public class SplashBean {
    private List<PageConfigDTO> pageConfig;

    public List<PageConfigDTO> getPageConfig() {
        return pageConfig;
    }

    public void setPageConfig(List<PageConfigDTO> pageConfig) {
        this.pageConfig = pageConfig;
    }

    public static class PageConfigDTO {
        // e.g. "image_carousel_fill"
        private String type;
        /**
         * Only imageList is modelled on dataField, whatever the block's type.
         */
        private DataFieldDTO dataField;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public DataFieldDTO getDataField() {
            return dataField;
        }

        public void setDataField(DataFieldDTO dataField) {
            this.dataField = dataField;
        }

        public static class DataFieldDTO {
            private List<ImageListDTO> imageList;

            public List<ImageListDTO> getImageList() {
                return imageList;
            }

            public void setImageList(List<ImageListDTO> imageList) {
                this.imageList = imageList;
            }

            /**
             * Each entry pairs an image address with a link. Both are kept as text with no
             * validation, and nothing here requires one when the other is set.
             */
            public static class ImageListDTO {
                private String url;
                private String link;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }
        }
    }
}
