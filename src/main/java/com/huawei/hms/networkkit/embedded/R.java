package com.huawei.hms.networkkit.embedded;

public final class R {

    private R() {
    }

    public static final class array {
        public static int huawei_module_network_services = 2130903043;

        private array() {
        }
    }

    public static final class string {
        public static int networkkit_httpdns_domain = 2131952458;
        public static int spec_ip_0 = 2131952763;
        public static int spec_ip_1 = 2131952764;
        public static int spec_ip_2 = 2131952765;

        private string() {
        }
    }
}
