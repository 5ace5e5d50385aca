/*
 * Describes the invite page: permission flag, QR address, rule text, joined and remaining counts,
 * listed members and share details.
 */
package com.jf.house.mvp.model.entity.invite;

import java.util.List;

public class InviteNewMainEntity {
    public boolean allow;
    public String qr_url;
    public String rule;
    public long join;
    public long residue;
    public List<Groups> groups;
    public ShareInfo share_info;

    public static class Groups {
        public long uid;
        public String nickname;
        public String avatar;
    }

    /**
     * Unlike Groups, this class is non-static, so creating one needs an enclosing
     * InviteNewMainEntity.
     */
    public class ShareInfo {
        public String url;
        public String tips;

    }
}
