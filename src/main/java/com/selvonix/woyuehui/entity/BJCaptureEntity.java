/*
 * Holds a response made of an integer status code and a nested DataBean of four int values, all
 * read and written through plain getters and setters.
 */
package com.selvonix.woyuehui.entity;

public class BJCaptureEntity {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be created without an outer BJCaptureEntity
     * instance, and any of its four int fields that is never set reads as 0.
     */
    public static class DataBean {

        private int tongcheng;
        private int tuniu;
        private int xiecheng;
        private int yilong;

        public int getTongcheng() {
            return tongcheng;
        }

        public void setTongcheng(int tongcheng) {
            this.tongcheng = tongcheng;
        }

        public int getTuniu() {
            return tuniu;
        }

        public void setTuniu(int tuniu) {
            this.tuniu = tuniu;
        }

        public int getXiecheng() {
            return xiecheng;
        }

        public void setXiecheng(int xiecheng) {
            this.xiecheng = xiecheng;
        }

        public int getYilong() {
            return yilong;
        }

        public void setYilong(int yilong) {
            this.yilong = yilong;
        }
    }
}
