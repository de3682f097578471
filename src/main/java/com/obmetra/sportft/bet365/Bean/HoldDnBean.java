package com.obmetra.sportft.bet365.Bean;

public class HoldDnBean {
    public String youjian;
    public String zhong;
    public String qunce;
    public boolean isdo;
    public int count;

    public HoldDnBean(String youjian, String zhong, String qunce, boolean isdo, int count) {
        this.youjian = youjian;
        this.zhong = zhong;
        this.qunce = qunce;
        this.isdo = isdo;

        this.count = count;
    }

    public String getYoujian() {
        return youjian;
    }

    public void setYoujian(String youjian) {
        this.youjian = youjian;
    }

    public String getZhong() {
        return zhong;
    }

    public void setZhong(String zhong) {
        this.zhong = zhong;
    }

    public String getQunce() {
        return qunce;
    }

    public void setQunce(String qunce) {
        this.qunce = qunce;
    }

    public boolean isIsdo() {
        return isdo;
    }

    public void setIsdo(boolean isdo) {
        this.isdo = isdo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
