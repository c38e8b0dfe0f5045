package com.company.chaozhiyang.http.bean

import java.util.ArrayList

/**
 * 电视直播和 校内电视列表
 */
class tvListRes : ArrayList<tvListResItem>()
