-- Database "test" (version 2) that MainActivity builds on first launch from assets lybms.db.001-.003.
-- Paragraph marks in Introduction/Content are the two characters \n; Glwz splits articles at LYZY_LYBDTAndroidIOS.
PRAGMA user_version = 2;

CREATE TABLE Article (ID INTEGER PRIMARY KEY, Title TEXT, Content TEXT, TypeID TEXT, ImagesURL TEXT);
CREATE TABLE Spot (ID INTEGER PRIMARY KEY, Name TEXT, Introduction TEXT, ImagesURL TEXT, TravelID TEXT,
  CoordinateX INTEGER, CoordinateY INTEGER, Mp3 TEXT, Visited TEXT, TypeID TEXT,
  TextCoordinateX INTEGER, TextCoordinateY INTEGER);
CREATE TABLE Tips (ID INTEGER PRIMARY KEY, Title TEXT, Content TEXT, TypeID TEXT, PublishDate TEXT);
CREATE TABLE Dynamic (ID INTEGER PRIMARY KEY, Title TEXT, ImagePath TEXT, PublishDate TEXT);

-- About us (TypeID 3) and walk into the temple (TypeID 2)
INSERT INTO Article (Title, Content, TypeID, ImagesURL) VALUES
('关于', '本应用是白马寺的掌上导游，收录寺内主要殿堂和文物的讲解，可以离线使用。\n欢迎把使用中的意见通过意见反馈告诉我们。', '3', ''),
('掌上游', '掌上游系列把景区地图、语音讲解和游玩攻略放进手机，游客走到哪里，讲解就跟到哪里。', '3', ''),
('本地通', '本地通系列介绍本地的吃住行和特产，帮游客找到附近的饭店、旅馆和商店。', '3', ''),
('白马寺简介', '白马寺位于洛阳城东，相传建于东汉，被称为中国第一座官办佛寺。\n寺内殿堂沿中轴线由南向北排列，两侧有钟楼、鼓楼和配殿。\n寺东有齐云塔，是一座方形砖塔。', '2', ''),
('游客需知', '开放时间为早上七点半到下午六点，请在闭园前一小时进入。\n殿内请勿拍照，请勿触摸文物。\n寺内禁止吸烟，请爱护花草树木。', '2', ''),
('风俗习惯', '进入殿堂时请从侧门进出，不要踩门槛。\n遇到僧人可以双手合十问好，不要随意拍照。\n寺内说话请放低声音。', '2', ''),
('烧香拜佛', '寺内免费提供三支清香，请在香炉前点燃，不要带高香入寺。\n上香时双手持香，举过额头，然后插入香炉。\n礼佛后可以在功德箱随喜，不必勉强。', '2', '');

-- Strategy articles (TypeID 1); ImagesURL gives one image for each mark, in order
INSERT INTO Article (Title, Content, TypeID, ImagesURL) VALUES
('一日游路线', '早上从山门进入，先看两旁的石马。LYZY_LYBDTAndroidIOS沿中轴线依次参观天王殿、大佛殿和大雄殿。\n中午可以在寺外的素斋馆用餐。LYZY_LYBDTAndroidIOS下午去毗卢阁，再到寺东看齐云塔。\n傍晚出寺，全程约六个小时。', '1', 'glwz/route_1.png,glwz/route_2.png'),
('拍照好去处', '山门前的广场适合拍全景，早上光线柔和。LYZY_LYBDTAndroidIOS齐云塔在绿树中很上镜，可以在塔南的小路上取景。LYZY_LYBDTAndroidIOS秋天银杏变黄时，寺内的古树最好看。\n殿内不能拍照，请在殿外取景。', '1', 'glwz/photo_1.png,glwz/photo_2.png'),
('交通指南', '从洛阳火车站乘公交车往东，约四十分钟可到白马寺站。LYZY_LYBDTAndroidIOS自驾可以沿310国道向东，寺南有停车场。\n出租车从市区出发约半小时。LYZY_LYBDTAndroidIOS景区内步行即可，路面平整。LYZY_LYBDTAndroidIOS回程的末班公交车在晚上七点左右。', '1', 'glwz/traffic_1.png,glwz/traffic_2.png,glwz/traffic_3.png');

-- Spots: TravelID 1 buildings (TypeID 1), 2 exhibits and 3 people and stories (TypeID 2).
-- Coordinates are pixels of the 1200x1000 map image bmsmap.jpg; a spot's box is 74x62 (TypeID 1) or 39x52 (TypeID 2).
INSERT INTO Spot (Name, Introduction, ImagesURL, TravelID, CoordinateX, CoordinateY, Mp3, Visited, TypeID, TextCoordinateX, TextCoordinateY) VALUES
('山门', '山门是白马寺的正门，由三个门洞组成，象征空、无相、无作三解脱。\n门前左右各有一匹石马，纪念当年白马驮经而来。', 'spot/shanmen.png,spot/detail_a.png', '1', 753, 670, 'shanmen.mp3', 'false', '1', 773, 706),
('天王殿', '天王殿是进入寺院后的第一座大殿。\n殿中供奉弥勒佛，两旁是四大天王，守护四方。\n殿后有韦驮像，面向大佛殿。', 'spot/tianwang.png,spot/detail_b.png', '1', 753, 590, 'tianwang.mp3', 'false', '1', 770, 626),
('大佛殿', '大佛殿是寺内最重要的殿堂之一，殿前有宽阔的月台，每逢节日，游客和信众都在这里上香。殿宇面阔五间，屋顶铺着灰色筒瓦，檐下斗拱层层相叠，显得庄重大方。\n殿内正中供奉释迦牟尼佛，左右是迦叶和阿难两位弟子，再往外是文殊和普贤两位菩萨。佛像神态安详，衣纹流畅，是明清时期的作品。游客可以在殿外远看，不要越过护栏。\n殿内东侧悬挂着一口大钟，钟身铸有经文和铸造年月。每天清晨和傍晚，僧人敲钟诵经，钟声悠长，在寺外也能听到。老人们说，钟声能让人放下烦恼，静下心来。\n殿的两侧墙上原有壁画，年代久远，已经大部分脱落。后来修缮时，工匠们按照老照片补绘了一部分，颜色比原来的稍浅，仔细看可以分辨出新旧两种笔法。\n从大佛殿往北走，就是大雄殿。两座大殿之间的院子里种着几棵古柏，树干粗壮，枝叶茂密，夏天可以在树下乘凉。院子东西两边各有一排配殿，平时用作展室，展出寺院的历史图片和文物复制品。参观完大佛殿，建议在院中稍作休息，再继续向北游览。\n每年春节和佛诞日，大佛殿前会举行法会。法会期间人多，请跟随工作人员的指引排队进殿，不要拥挤。带小孩的游客请照看好孩子，贵重物品随身携带。\n如果想了解更多故事，可以在游客中心预约讲解员，也可以使用本应用的语音讲解，边走边听。', 'spot/dafo.png,spot/detail_a.png,spot/detail_c.png', '1', 753, 510, 'dafo.mp3', 'false', '1', 770, 546),
('大雄殿', '大雄殿供奉三世佛，中间是释迦牟尼佛，东边是药师佛，西边是阿弥陀佛。\n殿内两侧是十八罗汉像，形态各不相同。', 'spot/daxiong.png,spot/detail_b.png', '1', 753, 430, 'daxiong.mp3', 'true', '1', 770, 466),
('接引殿', '接引殿是中轴线上的第四座殿，供奉阿弥陀佛立像。\n佛像右手下垂，表示接引众生。', 'spot/jieyin.png', '1', 753, 350, 'jieyin.mp3', 'false', '1', 770, 386),
('毗卢阁', '毗卢阁建在清凉台上，是寺内最高的建筑。\n相传摄摩腾和竺法兰曾在清凉台上翻译佛经。\n登上阁前平台，可以看到全寺的景色。', 'spot/pilu.png,spot/detail_c.png', '1', 753, 270, 'pilu.mp3', 'false', '1', 770, 306),
('齐云塔', '齐云塔在寺院东边，是一座方形密檐砖塔，共十三层。\n塔身上小下大，轮廓柔和。\n周围是尼众居住的院落，参观时请保持安静。', 'spot/qiyun.png,spot/detail_a.png', '1', 1040, 450, 'qiyun.mp3', 'false', '1', 1057, 486),
('石马', '山门前的两匹石马高约一米七，神态温和。\n它们是后人为纪念白马驮经而立的。', 'spot/shima.png', '2', 690, 680, 'shima.mp3', 'true', '2', 694, 710),
('古钟', '古钟挂在钟楼里，是明代铸造的铁钟。\n过去每天早晚各敲一百零八下。', 'spot/guzhong.png,spot/detail_b.png', '2', 640, 590, 'guzhong.mp3', 'false', '2', 644, 620),
('石碑', '院中立着多通石碑，记录了历代修寺的经过。\n碑上的字有的已经模糊，请不要拓印。', 'spot/shibei.png', '2', 890, 530, 'shibei.mp3', 'false', '2', 894, 560),
('香炉', '大雄殿前的铜香炉有三层，炉身铸有花纹。\n上香时请注意脚下，小心烫手。', 'spot/xianglu.png', '2', 860, 450, 'xianglu.mp3', 'false', '2', 864, 480),
('摄摩腾', '摄摩腾是来自天竺的高僧。\n相传他应汉明帝的邀请来到洛阳，住在白马寺翻译佛经。', 'spot/shemoteng.png', '3', 630, 710, 'shemoteng.mp3', 'false', '2', 634, 740),
('竺法兰', '竺法兰与摄摩腾一同来到洛阳。\n两人合作译出了《四十二章经》，他们的墓在山门内东西两侧。', 'spot/zhufalan.png', '3', 910, 710, 'zhufalan.mp3', 'false', '2', 914, 740),
('汉明帝求法', '相传汉明帝夜里梦见一位金人在殿前飞行。\n第二天他派使者西行求法，使者用白马驮回经书和佛像，朝廷于是修建了白马寺。', 'spot/mingdi.png,spot/detail_c.png', '3', 950, 630, 'mingdi.mp3', 'false', '2', 954, 660);

-- Tips: TypeID 1 weather, 2 travel, 3 sightseeing, 4 shopping
INSERT INTO Tips (Title, Content, TypeID, PublishDate) VALUES
('三月下旬天气转暖', '近期气温回升，白天十五度左右，早晚仍然偏凉。', '1', '2014-03-20'),
('清明前后多雨', '清明前后有小雨，出门请带伞，路面湿滑请慢行。', '1', '2014-04-02'),
('五一假期天气晴好', '五一假期以晴天为主，请注意防晒和补充饮水。', '1', '2014-04-28'),
('春季公交线路调整', '开往白马寺的公交车增加班次，高峰时段十分钟一班。', '2', '2014-03-15'),
('南门停车场扩建完成', '南门停车场新增车位二百个，节假日请听从指挥停车。', '2', '2014-04-10'),
('假期自驾出行提示', '假期车流量大，建议早上八点前到达，或者乘坐公交车前往。', '2', '2014-04-30'),
('牡丹文化节期间延长开放', '牡丹文化节期间，景区开放时间延长到晚上七点。', '3', '2014-04-05'),
('免费讲解服务开始', '每天上午十点和下午三点，游客中心提供免费讲解。', '3', '2014-04-15'),
('齐云塔院落开放参观', '齐云塔院落每周二、四、六上午开放，请保持安静。', '3', '2014-05-02'),
('佛教文化展览开幕', '大佛殿东配殿举办佛教文化展览，展出历代经书复制品，欢迎参观。', '3', '2014-05-05'),
('特产店上新', '特产店新到一批牡丹茶和洛阳唐三彩小摆件。', '4', '2014-03-25'),
('购买纪念品请认准正规商店', '请在景区内有营业执照的商店购物，保留好小票。', '4', '2014-04-20'),
('素斋礼盒预订', '寺外素斋馆推出素斋礼盒，可以提前一天电话预订。', '4', '2014-05-06');

-- Dynamic: rows before 2014-04-01 name asset images, later rows name saved files
INSERT INTO Dynamic (Title, ImagePath, PublishDate) VALUES
('寺院春节祈福活动圆满结束', 'dynamic/spring.png', '2014-02-10'),
('古柏挂牌保护', 'dynamic/trees.png', '2014-03-08'),
('新版导览图上线', 'dynamic/guide.png', '2014-03-28'),
('牡丹文化节游客创新高', '/data/data/ly.bms.activity/image/peony.png', '2014-04-12'),
('景区志愿者招募', '/data/data/ly.bms.activity/image/volunteer.png', '2014-05-01');
